/*
 * One episode link with its date, as read from a cartoon's detail page.
 */
package unnamed;

public class EpisodeItem {
    public String name;
    public String createdAt;
    public String url;
    public boolean selected;
}
