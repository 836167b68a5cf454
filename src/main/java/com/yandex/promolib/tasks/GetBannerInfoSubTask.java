/*
 * Network sub task that fetches banner information for one campaign. prepareTask builds the
 * request URL from the bound application's config and the campaign, and finishTask reports success
 * only when the response code is HTTP 200.
 */
package com.yandex.promolib.tasks;

import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.URLUtils;

import java.net.HttpURLConnection;

public class GetBannerInfoSubTask extends BasePokeNetworkSubTask {
    private static final String TAG = GetBannerInfoSubTask.class.getSimpleName();

    private final Campaign mCampaign;

    public GetBannerInfoSubTask(SubTaskConfiguration subTaskCfg, BoundItem application, Campaign campaign) {
        super(subTaskCfg, application);
        mCampaign = campaign;
        mApplication = application;
    }

    @Override
    public boolean prepareTask() {
        setHttpUrl(URLUtils.makeBannerURL(mApplication.getConfig(), mCampaign));
        return !isCancelled();
    }

    @Override
    public boolean finishTask() {
        // Any other response code counts as failure, including other 2xx codes such as 204.
        return (HttpURLConnection.HTTP_OK == getHttpResponseCode());
    }

    public Campaign getCampaign() {
        return mCampaign;
    }

}
