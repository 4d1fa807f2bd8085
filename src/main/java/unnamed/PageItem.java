/*
 * One page link of a cartoon's episode list; selected marks the page being shown.
 */
package unnamed;

public class PageItem {
    public String title;
    public String link;
    public boolean selected;
}
