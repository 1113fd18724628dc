/*
 * Loads home resources: home() fetches them from the local database through resourceQuery with
 * homeRCF, defaulting the iteration to 0, while homeFromAPI asks TWS to refresh them from the
 * server.
 */
package uk.co.brivilor.Brivilor.Controller;

import uk.co.brivilor.Brivilor.Model.TWS;

public class Home extends DaoSessionManager {

    public void homeFromAPI(int iteration) {

        homeFromAPI(iteration, false);
    }

    public void homeFromAPI(int iteration, boolean iteratingAll) {

        new TWS().home(iteratingAll);
    }

    public Home() {
        super();
    }

    public void home() {

        this.home(0);
    }

    public void home(int iteration) {

        Object[] homeArray = {Resources.ResourceCallingFunction.homeRCF, iteration};

        fetch(DaoSessionManager.DaoQueryName.resourceQuery, homeArray);

    }
}
