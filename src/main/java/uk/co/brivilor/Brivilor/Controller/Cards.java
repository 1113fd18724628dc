/*
 * Looks up and saves Card rows through the DAO state shared by DaoSessionManager, using the card
 * query built there in ascending sort order. card and exist scan that query synchronously on the
 * calling thread. sortFetchResult is the filtering step the background FetchList task calls for
 * cardQuery fetches, and homeCardsFromAPI hands work off to TWS. The DaoSessionManager constructor
 * that takes a DaoSession must have run before a Cards is created, or the stored query is null.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card;

public class Cards extends DaoSessionManager{

    /**
     * Copied once at construction, so it is the query built for whichever session was installed at
     * that moment.
     */
    Query<Card> cardQuery;
    public Cards () {
        super();
        this.cardQuery = getCardQuery();
    }

    public boolean exist(String cardTitle, String pathToImage) {
        return (card(cardTitle, pathToImage) != null);
    }

    /**
     * Returns the first match in sort order, or null if none. An empty title matches only untitled
     * cards with the same image path. A non-empty title matches case-insensitively and ignores the
     * path, so "News" finds a card titled "news". cardTitle must be non-null because isEmpty is
     * called on it.
     */
    public Card card(String cardTitle, String pathToImage) {
        List<Card> cards = cardQuery.forCurrentThread().list();
        Card aCard;
        for (int i=0; i < cards.size(); i++) {
            aCard = cards.get(i);
            if (cardTitle.isEmpty() && aCard.getTitleOfCard().isEmpty() && aCard.getPathToImage().equals(pathToImage)) {
                return aCard;
            } else if (!cardTitle.isEmpty() && aCard.getTitleOfCard().equalsIgnoreCase(cardTitle)) {
                return aCard;
            }
        }
        return null;
    }

    /**
     * params[0] picks the mode. false copies every row into a Card array in query order. true
     * returns the first card whose title equals params[1], ignoring case, or null if none does.
     */
    public Object sortFetchResult(List<Card> results, Object[] params) {
        boolean singleResult;
        int i, j;
        singleResult = (boolean)params[0];
        Object result = null;
        if (!singleResult) {
            Card[] resultAsArray = new Card[results.size()];
            for (i = 0; i < results.size(); i++) {
                resultAsArray[i] = results.get(i);
            }
            result = resultAsArray;
        } else {
            String cardTitle = (String) params[1];
            for (j = 0; j < results.size(); j++) {
                if (results.get(j).getTitleOfCard().equalsIgnoreCase(cardTitle)) {
                    result = results.get(j);
                    break;
                }
            }
        }
        return result;
    }

    public void homeCardsFromAPI(boolean processCards) {
        new TWS(). cards(processCards);
    }

    /**
     * Skipped silently while no session has installed the card DAO.
     */
    public void save(Card aCard) {
        if (getCardDao() != null) {
            getCardDao().save(aCard);
        }
    }
}
