package app.main.core.player.model;

import java.io.Serializable;

/**
 * One file of the private folder (.mx_private).
 */
public class BinItem implements Serializable {
    public String path;
    public String name;
    public String dateModified;
}
