/*
 * Turns the server's campaign list into ordered candidates. It looks up each server campaign ID in
 * the local content provider and maps the stored records by ID. It keeps server campaigns that are
 * unknown locally or whose stored exposures are below the server's count. Each kept campaign is
 * paired with a flag saying whether it was already stored, and the list is sorted by ascending
 * priority for CampaignTask to scan.
 */
package com.yandex.promolib.tasks;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.campaign.CampaignLite;
import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.DebugUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetCandidatesSubTask extends BaseSubTask {
  private static final String TAG = GetCandidatesSubTask.class.getSimpleName();

  /**
   * Null until runTask runs. Afterwards it holds Pair(Campaign, Boolean) entries, where the
   * Boolean is true when the campaign already exists in the database.
   */
  List mCandidates = null;
  private final List mListOfCampaigns;


  public GetCandidatesSubTask(SubTaskConfiguration stc, List listOfCampaigns, BoundItem service) {
    super(stc, service);

    mListOfCampaigns = listOfCampaigns;
  }

  private List getOnlyExistingIntoDB() {
    String packageName = mApplication.getBaseContext().getPackageName();

    ContentResolver cr = mApplication.getBaseContext().getContentResolver();
    String spPackage = "content://" + packageName + "." + YPLContentProvider.PROVIDER_NAME;
    ContentProviderClient cpClient = null;
    try {
      // If the client cannot be acquired, the result is empty and every server campaign is later
      // treated as fresh.
      cpClient = cr.acquireContentProviderClient(Uri.parse(spPackage));
    } catch (SecurityException ex) {
    } catch (Exception e) {
      DebugUtils.forceLogW(TAG, "> Smth was wrong while interacting with some resolver");
      cpClient = null;
    }

    List candidates = new ArrayList();

    if (cpClient != null) {
      String excursion = null;

      Iterator campaignIt = mListOfCampaigns.iterator();
      while (campaignIt.hasNext()) {
        Campaign c = (Campaign) campaignIt.next();

        // One query is made per campaign ID. A query that fails is skipped, so that campaign also
        // counts as fresh.
        excursion = spPackage + "/" + "campaignsinfo" + "/" + c.getID();
        Cursor cursor = null;
        try {
          cursor = cpClient.query(Uri.parse(excursion), null, null, null, null);
          if (cursor != null && cursor.moveToFirst()) {
            candidates.add(YPLCampaignsDataSourceLite.fromCursor(cursor));
          }
        } catch(Exception e) {
        } finally {
          DBUtils.closeCursor(cursor);
        }
      }

      // Released after the loop, because the client was acquired once for all the queries.
      cpClient.release();
    }

    return candidates;
  }

  public List getCandidates() {
    return mCandidates;
  }

  @Override
  public boolean runTask() {
    if (isCancelled()) {
      return false;
    }
    List servList = getOnlyExistingIntoDB();

    Map map = new HashMap();
    CampaignLite cl = null;
    Iterator it = servList.iterator();
    while (it.hasNext()) {
      cl = (CampaignLite) it.next();
      // When IDs repeat, the later stored record replaces the earlier one.
      map.put(cl.getID(), cl);
    }

    Pair pc = null;
    mCandidates = new ArrayList();

    it = mListOfCampaigns.iterator();
    while (it.hasNext()) {
      Campaign c = (Campaign) it.next();

      cl = (CampaignLite) map.get(c.getID());
      if (cl != null) {
        // Example: the server allows 5 exposures and the stored record has 2, so the campaign
        // stays with its exposures set to 2. A stored value of 5, or a negative one, drops it.
        if (cl.getExposures() >= 0 && cl.getExposures() < c.getExposures()) {
          c.setExposures(cl.getExposures()); // reset to previous value
          pc = new Pair(c, Boolean.valueOf(true));
          mCandidates.add(pc);
        }
      } else {
        // fresh one
        c.setExposures(0);
        // New campaigns start from zero exposures and carry false, which later lets CampaignTask
        // start the overflow cleanup.
        pc = new Pair(c, Boolean.valueOf(false));
        mCandidates.add(pc);
      }
    }

    // ascending priority
    Collections.sort(mCandidates, new COMPARATOR());

    // Returns false if the task was cancelled during the lookup, even though mCandidates is
    // already filled.
    return (!isCancelled());
  }
  
  /**
   * This is a raw Comparator. The Object overload casts both arguments to Pair and delegates, so
   * any other element type throws ClassCastException.
   */
  private static final class COMPARATOR implements Comparator {

    public int compare(Pair lhs, Pair rhs) {
      Campaign lhsC = (Campaign) lhs.first;
      Campaign rhsC = (Campaign) rhs.first;
      // Orders by priority value only. Collections.sort is stable, so campaigns with equal
      // priority keep the server's order.
      return ((lhsC.getPriority() < rhsC.getPriority()) ? -1 : (lhsC.getPriority() > rhsC.getPriority() ? 1 : 0));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
      return compare((Pair) lhs, (Pair) rhs);
    }
  }
}
