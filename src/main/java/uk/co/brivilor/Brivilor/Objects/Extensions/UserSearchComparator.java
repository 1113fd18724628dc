package uk.co.brivilor.Brivilor.Objects.Extensions;

import java.util.Comparator;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;

/**
 * Sorts searches ascending by the natural order of their base terms.
 */
public class UserSearchComparator implements Comparator<UserSearch>
{
        public int compare(UserSearch o1, UserSearch o2)
        {
            return o1.getBaseSearchTerm().compareTo(o2.getBaseSearchTerm());
        }
}
