/*
 * Fetches suggestions for a partial query near a location in the background, parses the reply as a
 * protobuf Suggest message and keeps only the items of type TOPONYM. The result is never null: a
 * failed request or parse and a reply with no matching items both give an empty list. Request
 * parameters, the preference key and the default URL resource come from the overrides, and the UI
 * hooks have empty bodies.
 */
package ru.yandex.yandexbus.task;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.proto.SuggestProtos;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class SuggestTask extends BaseTask<List<SuggestProtos.Item>> {

    final BusActivity context;
    final GeoPoint location;
    final String query;

    static final String PREFERENCES_KEY = "suggest_url";

    public SuggestTask(BusActivity context, GeoPoint location, String query) {
        super(context);
        this.context = context;
        this.location = location;
        this.query = query;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected List<SuggestProtos.Item> doInBackground(Void... params) {
        final HttpGet request = new HttpGet(getUrlWithParams());

        // Stays null when the request or parse throws, and the check below turns that into an
        // empty result.
        SuggestProtos.Suggest suggest = null;
        try {
            final HttpEntity entity = HttpUtil.doEntityRequest(request);

            final SuggestProtos.Suggest protoResponse = SuggestProtos.Suggest.parseFrom(entity.getContent());
            suggest = protoResponse;
        } catch (Exception e){
            Log.d("YBus", "Error getting suggest results", e);
        }

        List<SuggestProtos.Item> suggestItems = new ArrayList<SuggestProtos.Item>();
        if(suggest != null && suggest.getItemCount() > 0){
            for(SuggestProtos.Item item: suggest.getItemList()){
                // Filtering keeps the server's order: if a reply has three items and the first and
                // third are TOPONYM, the result is a list of those two.
                if(item.getType() == SuggestProtos.Item.Type.TOPONYM){
                    suggestItems.add(item);
                }
            }
        }


        return suggestItems;
    }

    @Override
    protected void onFinish(List<SuggestProtos.Item> searchResponse) {

    }

    @Override
    protected void onError() {

    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("text", query));
        // Longitude comes before latitude. Unlike the search request, no type parameter is sent.
        postParams.add(new BasicNameValuePair("ll", location.getLon() + "," + location.getLat()));
        postParams.add(new BasicNameValuePair("spn", context.getSpanText()));
        postParams.add(new BasicNameValuePair("lang", "RU_ru"));
        return postParams;
    }

    @Override
    protected String getPreferencesUrlKey() {
        return PREFERENCES_KEY;
    }

    @Override
    protected int getDefaultUrlResId() {
        return R.string.suggest_url;
    }


}
