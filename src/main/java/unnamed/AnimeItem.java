/*
 * Serializable cartoon record, so it can travel whole in a Bundle extra.
 */
package unnamed;

import java.io.Serializable;

public class AnimeItem implements Serializable {
    public String name;
    public String imdb;
    public String type;
    public String thumbnail;
    public String link;
}
