package uk.co.brivilor.Brivilor.Objects.Extensions;

import java.util.Comparator;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;

/**
 * Sorts resources ascending by the natural order of their titles.
 */
public class ResourceComparator implements Comparator<Resource>
{
        public int compare(Resource o1, Resource o2)
        {
            return o1.getTitle().compareTo(o2.getTitle());
        }
}
