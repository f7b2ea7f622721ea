package app.auction;

/**
 * The super auction an ad was won in.
 */
public class AuctionContext {
}
