package unnamed;

import java.io.Serializable;

/**
 * A cartoon of a site list. link is the page that the detail screen opens first; imdb is never
 * null, and an empty one hides the label.
 */
public class AnimeItem implements Serializable {
    public String name;
    public String imdb;
    public String type;
    public String thumbnail;
    public String link;
}
