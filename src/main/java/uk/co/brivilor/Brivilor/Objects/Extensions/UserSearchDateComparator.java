package uk.co.brivilor.Brivilor.Objects.Extensions;

import java.util.Comparator;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;

/**
 * Sorts searches by date of search, oldest first in natural order.
 */
public class UserSearchDateComparator implements Comparator<UserSearch>
{
        public int compare(UserSearch o1, UserSearch o2)
        {
            return o1.getDateOfSearch().compareTo(o2.getDateOfSearch());
        }
}
