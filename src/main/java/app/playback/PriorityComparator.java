/*
 * Orders Podcast items by the lastModified value of their PodcastInfo entry in playCounts, looked
 * up by podcast id. Both mode branches compute the same ordering.
 */
package app.playback;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

import app.model.Podcast;
import app.model.PodcastInfo;

public final class PriorityComparator implements Comparator {
    public final Map playCounts;
    public final int mode;

    public PriorityComparator(Map map, int i) {
        this.mode = i;
        this.playCounts = map;
    }

    @Override
    public final int compare(Object mediaItem, Object mediaItem2) {
        int i = this.mode;
        long defaultCount = 0L;
        Map map = this.playCounts;
        switch (i) {
            case 0: {
                // The arguments are swapped, so the second item's value is compared first and
                // larger values sort earlier: with values 5 and 9, the item with 9 comes first. A
                // podcast with no map entry counts as 0.
                PodcastInfo podcastInfo = (PodcastInfo) map.get(((Podcast) mediaItem2).id);
                Long count = podcastInfo != null ? podcastInfo.getLastModified() : 0L;
                PodcastInfo otherInfo = (PodcastInfo) map.get(((Podcast) mediaItem).id);
                return ComparisonsKt.compareValues(count, otherInfo != null ? otherInfo.getLastModified() : defaultCount);
            }
            default: {
                PodcastInfo podcastInfo2 = (PodcastInfo) map.get(((Podcast) mediaItem2).id);
                Long count = podcastInfo2 != null ? podcastInfo2.getLastModified() : 0L;
                PodcastInfo otherInfo = (PodcastInfo) map.get(((Podcast) mediaItem).id);
                return ComparisonsKt.compareValues(count, otherInfo != null ? otherInfo.getLastModified() : defaultCount);
            }
        }
    }
}
