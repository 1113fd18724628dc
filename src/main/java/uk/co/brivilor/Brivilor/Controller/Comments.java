/*
 * Reads and saves Comment rows through the DAO state shared by DaoSessionManager. comment either
 * scans the table synchronously or, when inDatabase is false, starts a background fetch and
 * returns null at once; the match arrives later as a commentFromDB event. sortedCommentsArray
 * likewise posts one resource's comments as commentsFromDB. sortFetchResult is the filtering step
 * FetchList calls for both kinds of fetch, with params slot 3 carrying either a comment id or a
 * resource id.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Comment;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.CommentDao;

public class Comments extends DaoSessionManager{

    /**
     * Replaced on every in-database lookup, so it always holds the most recent date-ordered build.
     */
    private Query<Comment> commentQuery;

    public Comments () { super(); }

    public boolean exist(int commentId) {
        return (comment(commentId, true) != null);
    }

    /**
     * When inDatabase is true, it rebuilds the query ordered by date ascending and returns the
     * first row with the id, or null. Otherwise it fills the slots {single flag, sort property,
     * ascending flag, id}, so the true single flag in slot 2 also selects ascending order.
     */
    public Comment comment(int commentId, boolean inDatabase) {
        boolean singleResult = true;
        if (inDatabase) {
            commentQuery = getCommentQuery(CommentDao.Properties.Date, true);
            List<Comment> comments = commentQuery.forCurrentThread().list();
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getId() == commentId) {
                    return comments.get(i);
                }
            }
        } else {
            // Asynchronous lookup; the result is posted as a notification
            Object[] params = {singleResult, CommentDao.Properties.Id, singleResult, commentId};
            this.fetch(DaoQueryName.commentQuery, params);
        }
        return null;
    }

    public void save(Comment aComment) {
        // Requires the session constructor to have run, since the DAO is used without a null
        // check.
        getCommentDao().save(aComment);
    }

    public void sortedCommentsArray(Property date, boolean asc, int resourceId) {
        // Slot 0 false asks for a list; FetchList posts the matching comments as an ArrayList
        // under commentsFromDB.
        final Object[] params = {false, date, asc, resourceId};
        this.fetch(DaoQueryName.commentQuery, params);
    }

    /**
     * Slot 0 picks the mode. List mode keeps every row whose resourceId equals slot 3, giving an
     * empty list when none match. Single mode returns the row whose id equals slot 3: with ids 4,
     * 7 and 9, id 7 returns that row and id 5 returns null.
     */
    public Object sortFetchResult(List<Comment> results, Object[] params) {
        boolean singleResult;
        int i;
        singleResult = (boolean)params[0];
        Object result = null;
        if (!singleResult) {
            int resourceId = (int)params[3];
            ArrayList<Comment> comments = new ArrayList<Comment>();
            for (i = 0; i < results.size(); i++) {
                if (results.get(i).getResourceId() == resourceId) {
                    comments.add(results.get(i));
                }
            }
            result = comments;
        } else {
            int commentId = (int)params[3];
            for (int j = 0; j < results.size(); j++) {
                if (results.get(j).getId() == commentId) {
                    result = results.get(j);
                    break;
                }
            }
        }
        return result;
    }

}
