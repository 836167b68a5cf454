/*
 * Runs one campaign selection on its own thread and reports the outcome through the TaskExecutable
 * callback. It fetches the campaign list with StartUpSubTask, parses it, and lets
 * GetCandidatesSubTask filter and order the candidates. It then picks the first candidate whose
 * app restrictions and banner pass. For the winner it tries to prefetch an image, fills the banner
 * fields, records the campaign through the content provider and may start a cleanup when the store
 * grows large. Each branch of run ends with one onPostExecute call, passing true only when a
 * banner was chosen and the task was not cancelled.
 */
package com.yandex.promolib.tasks;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Pair;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.campaign.Restriction;
import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.database.YPLCampaignsDataSourceLite;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.service.InternalConfig;
import com.yandex.promolib.utils.BannerValidator;
import com.yandex.promolib.utils.DBUtils;
import com.yandex.promolib.utils.FileUtils;
import com.yandex.promolib.utils.PackageUtils;
import com.yandex.promolib.utils.ServiceUtils;
import com.yandex.promolib.utils.StringUtils;
import com.yandex.promolib.utils.XmlUtils;

import java.util.List;
import java.util.Locale;

public class CampaignTask extends Thread {
  private static final String TAG = CampaignTask.class.getSimpleName();

  private final TaskExecutable mTaskCallback;
  private final String mApplicationPkg;
  private BoundItem mApplication;
  private SubTaskConfiguration mCfg;
  private Banner mResultBanner = null;

  /**
   * The library API level from the application config, used by the version filter in
   * isValidBanner.
   */
  private Integer mAppVersionInfo;


  public CampaignTask(BoundItem application, TaskExecutable taskExecutable) {
    super();
    mCfg = new SubTaskConfiguration();
    mApplication = application;
    mTaskCallback = taskExecutable;
    mApplicationPkg = mApplication.getBaseContext().getPackageName();
    mAppVersionInfo = mApplication.getConfig().getLibraryApiLevel();
  }

  private void addCandidateToDatabaseAndSync(Campaign candidate) {
    long currentTimestampUnix = System.currentTimeMillis();
    ContentValues cv = YPLCampaignsDataSourceLite.valuesFrom(candidate.getID(), 0, currentTimestampUnix);

    String uri = String.format(Locale.US, YPLContentProvider.CAMPAIGNS_NEW_CONTENT_PATH, mApplicationPkg);

    // The insert stores the campaign ID, 0 and the current time in milliseconds. The sync starts
    // only if the insert did not throw, and every exception is swallowed.
    try {
      mApplication.getBaseContext().getContentResolver().insert(Uri.parse(uri), cv);
      ServiceUtils.startSyncAdsThroNewCampaign(mApplication.getBaseContext(), cv);
    } catch(SecurityException ex) {
    } catch(Exception ex) {
    }
  }

  private boolean checkApplicationsRestrictions(Campaign campaign) {
    boolean allowed = true;
    // Restrictions are checked in order, and the first one that disallows stops the loop. Statuses
    // other than the two handled here leave the result unchanged, so an empty list allows the
    // campaign.
    for (Restriction rest : (List<Restriction>) campaign.getRestrictions()) {
      if (Restriction.AppStatus.HIDE_IF_INSTALLED == rest.getAppStatus()) {
        allowed = (!PackageUtils.isAppInstalled(mApplication.getBaseContext(), rest));
      } else if (Restriction.AppStatus.SHOW_ONLY_IF_INSTALLED == rest.getAppStatus()) {
        allowed = PackageUtils.isAppInstalled(mApplication.getBaseContext(), rest);
      }

      if (!allowed) break;
    }
    return allowed;
  }

  private void deleteCampaignFromDatabaseAndSync(String campaignID) {
    String uri = String.format(Locale.US, YPLContentProvider.CAMPAIGN_DELETE_CONTENT_PATH, mApplicationPkg, campaignID);

    try {
      mApplication.getBaseContext().getContentResolver().delete(Uri.parse(uri), null, null);
      ServiceUtils.startSyncAdsThroInactiveCampaign(mApplication.getBaseContext(), campaignID);
    } catch(SecurityException ex) {
    } catch(Exception ex) {
    }
  }

  private void finishAndPurgeTask(boolean status) {
    mTaskCallback.onPostExecute(this, status);
  }

  private boolean isValidBanner(Banner b) {
    // The banner type must be required by the config. Orientation is checked only when an internal
    // config exists, and the version filter comes last.
    boolean supportedAndValid = BannerValidator.isBannerTypeRequired(mApplication.getConfig(), b.getType());
    if (!supportedAndValid) {
      return false;
    }
    final InternalConfig ic = mApplication.getInternalConfig();
    if (ic != null) {
      supportedAndValid = BannerValidator.isValidForOrientation(b, ic.getScreenOrientation());
      if (!supportedAndValid) {
        return false;
      }
    }
    supportedAndValid = BannerValidator.filterV3Banners(b, mAppVersionInfo);

    return supportedAndValid;
  }

  public BoundItem getApplication() {
    return mApplication;
  }

  public String getDestinationPkg() {
    return mApplication.getPackageName();
  }

  public Banner getResultBanner() {
    return mResultBanner;
  }

  public boolean isCancelled() {
    return mCfg.mCancelled;
  }

  public void kill() {
    // The flag is set before notifyAll, so a subtask woken from its retry wait on mSync sees the
    // cancellation.
    mCfg.mCancelled = true;
    synchronized (mCfg.mSync) {
      mCfg.mSync.notifyAll();
    }
  }

  @Override
  public void run() {
    boolean resultOk;

    StartUpSubTask subTaskServiceCheck = new StartUpSubTask(mCfg, mApplication);
    resultOk = subTaskServiceCheck.runTask();
    if (!isCancelled() && resultOk) {
      // The startup response body is parsed as XML into the list of server campaigns.
      final List foundCampaigns = XmlUtils.loadListOfCampaigns(subTaskServiceCheck.getHttpResponseData());
      GetCandidatesSubTask subTask1 = new GetCandidatesSubTask(mCfg, foundCampaigns, mApplication);
      resultOk = subTask1.runTask();
      if (!isCancelled() && resultOk) {
        // first candidate passing restrictions and banner validation wins
        Campaign candidate = null;
        boolean isExistInDatabase = false;
        // Candidates arrive sorted by ascending priority value, and the first entry that passes
        // the restriction and banner checks is kept. Otherwise candidate is reset to null, so an
        // exhausted list yields no result.
        for (Pair campaign : (List<Pair>) subTask1.getCandidates()) {
          candidate = (Campaign) campaign.first;
          isExistInDatabase = (Boolean) campaign.second;
          if (isCancelled()) {
            finishAndPurgeTask(false);
            return;
          }
          boolean p = checkApplicationsRestrictions(candidate);
          if (isCancelled()) {
            finishAndPurgeTask(false);
            return;
          }
          if (p && isValidBanner(candidate.getBanner())) {
            break;
          }
          candidate = null;
          isExistInDatabase = false;
        }

        if (candidate != null && !isCancelled()) {
          // prefetching image
          Banner b = candidate.getBanner();

          // The image fetch is tried only when an icon or image URL exists. If the fetch fails,
          // the banner is still returned, just without an image file.
          if (!StringUtils.isNullOrEmpty(b.getIconUrl()) || !StringUtils.isNullOrEmpty(b.getImageUrl())) {
            GetBannerImageSubTask subTaskGetImage = new GetBannerImageSubTask(mCfg, mApplication, b);
            resultOk = subTaskGetImage.runTask();
            if (resultOk) {
              b.setImageFile(FileUtils.toReadableFile(mApplication.getBaseContext(), subTaskGetImage.getHttpResponseData(), mApplication.getPackageName()));
            }
          }

          b.setCampaignID(candidate.getID());
          b.setCampaignReportUrl(candidate.getHosts().getReportHost());
          // Example: a stored campaign with 2 exposures gives a banner carrying 3, which counts
          // this showing.
          b.setCampaignExposures(candidate.getExposures() + 1);
          mResultBanner = b;

          addCandidateToDatabaseAndSync(candidate);
          // Cleanup runs only for a campaign new to the database, and only once the stored count
          // for this package exceeds 250.
          if (!isExistInDatabase && DBUtils.campaignsSize(mApplication.getBaseContext(), mApplicationPkg) > 250) {
            ServiceUtils.startCleanupAdsThroOverflow(mApplication.getBaseContext(), candidate, mApplication.getConfig());
          }

          // A cancel that arrives after selection still reports false, although mResultBanner is
          // already set.
          finishAndPurgeTask(!isCancelled());
        } else {
          finishAndPurgeTask(false);
        }

      } else {
        finishAndPurgeTask(false);
      }
    } else {
      finishAndPurgeTask(false);
    }
  }

  /**
   * Unlike kill, this does not wake a subtask waiting on mSync.
   */
  public void setCancelled(boolean status) {
    mCfg.mCancelled = status;
  }
}
