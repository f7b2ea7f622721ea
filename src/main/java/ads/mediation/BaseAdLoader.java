package ads.mediation;

/**
 * A video ad that loads and shows itself; its listeners are told which one they hear from.
 */
public interface BaseAdLoader {
}
