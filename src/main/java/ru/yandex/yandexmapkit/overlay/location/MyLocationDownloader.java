/*
 * Connects the location overlay to the map's downloader. It builds download jobs, parses
 * cell-location replies into the overlay, and fills the location balloon from reverse geocoding.
 * requestCellLocation queues job 1 only when the provider reports cell info that differs from the
 * info the overlay last stored. onCreateDownloadJob then builds the URL from the current cell info
 * and tags the job with it, and onFinishDownload parses the reply into that same CellInfo. The
 * overlay's waitingForFix and currentItem fields are read and reset here. Job 2 is a request with
 * fixed parameters, no tag and no parsing.
 */
package ru.yandex.yandexmapkit.overlay.location;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.map.GeoCode;
import ru.yandex.yandexmapkit.map.GeoCodeListener;
import ru.yandex.yandexmapkit.net.DownloadHandler;
import ru.yandex.yandexmapkit.net.DownloadJob;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Utils;


public class MyLocationDownloader implements GeoCodeListener, DownloadHandler {
  /**
   * Source of the cell provider and GPS tracker, and target of every result and message.
   */
  MyLocationOverlay overlay;

  public MyLocationDownloader(MyLocationOverlay overlay) {
    this.overlay = overlay;
  }

  public void requestCellLocation() {
    CellInfo newCellInfo = overlay.getCellLocationProvider().getCellInfo();
    CellInfo previousCellInfo = overlay.getCellInfo();
    if (newCellInfo != null) {
      // A lookup is requested only when the provider has data and it differs from the overlay's
      // stored info; findMe clears the stored info so that the next request passes this check.
      if (previousCellInfo == null || !previousCellInfo.equals(newCellInfo)) {
        overlay.getMapController().getDownloader().downloadProccess(this, 1);
      }
    }
  }

  public void requestGeoCode(GeoPoint point) {
    overlay.getMapController().getDownloader().getGeoCode(this, point);
  }

  @Override
  public DownloadJob onCreateDownloadJob(int jobId) {
    // Stays null for job ids other than 1 and 2, and for job 1 when the provider has no cell info
    // at creation time.
    DownloadJob dj = null;
    StringBuilder sb;
    String server;
    if (jobId == 2) {
        server = Downloader.getServer(15);

        sb = new StringBuilder(server);
      sb.append("/stats/?action=gps");
      sb.append("&internalgps=1");
      return new DownloadJob(2, sb.toString(), this);
    }

    if (jobId == 1) {
      // Cell info is read again here rather than reusing the object compared in
      // requestCellLocation.
      CellInfo cellInfo = overlay.getCellLocationProvider().getCellInfo();

      if (cellInfo != null) {

        server = Downloader.getServer(14);

        sb = new StringBuilder(server);

        // lac and cellid are always sent; operator, country code, signal strength and wifi
        // networks are appended only when present.
        sb.append("/cellid_location/?lac=").append(cellInfo.lac);
        sb.append("&cellid=").append(cellInfo.cellId);
        if (cellInfo.operatorId != null)
          sb.append("&operatorid=").append(cellInfo.operatorId);
        if (cellInfo.countryCode != null)
          sb.append("&countrycode=").append(cellInfo.countryCode);
        if (cellInfo.hasSignalStrength)
          sb.append("&signalstrength=").append(cellInfo.signalStrength);

        if (cellInfo.wifiNetworks != null) {
          sb.append("&wifinetworks=").append(cellInfo.wifiNetworks);
        }
        dj = new DownloadJob(1, sb.toString(), this);
        // The tag carries the exact CellInfo used in the URL, and onFinishDownload parses the
        // reply into that object. The job gets timeout 2000 and priority 1.
        dj.setTag(cellInfo);
        dj.setTimeout(2000l);
        dj.setPriority(1);
      }
    }
    return dj;
  }

  @Override
  public void onStartDownload(int jobId) {
  }

  @Override
  public boolean onFinishDownload(DownloadJob job, boolean success) {
    boolean handled = true;
    if (job != null) {
      switch (job.getJobId()) {
        case 2 :
          // Job 2 counts as handled when its kind is 200 or the download succeeded.
          return job.getKind() == 200 || success;
        case 1 : {
          boolean parsed = false;
          // A reply is parsed only when its kind is 200 and it has a body.
          if (job.getKind() == 200 && job.getRequestBody() != null) {
            try {

              ByteArrayInputStream is =
                  new ByteArrayInputStream(job.getRequestBody());

              // Utils.isGzip inspects the body bytes and decides whether to wrap the stream in
              // GZIPInputStream.
              InputStream istream =
                  Utils.isGzip(job.getRequestBody())
                      ? (InputStream) new GZIPInputStream(is)
                      : is;

              CellInfo cellInfo = (CellInfo) job.getTag();
              parsed = cellInfo.parse(istream);
              if (parsed) {
                if (!cellInfo.hasError()) {
                  // A valid cell fix is applied only while GPS is inactive, so it never overrides
                  // GPS, and it is passed as a non-GPS update.
                  if (!overlay.getGpsTracker().isGpsActive()) {
                    overlay.setCellInfo(cellInfo);
                    overlay.updateLocation(new GeoPoint(cellInfo.latitude,
                        cellInfo.longitude), cellInfo.accuracy, false);
                  }
                } else {
                  // On an error reply the current item is cleared, and the server's message is
                  // posted only when findMe is waiting for a fix.
                  overlay.currentItem = null;
                  if (overlay.waitingForFix) {
                    overlay.postMessage(cellInfo.errorMessage);
                  }

                }
                // Any parsed reply, error or not, ends the wait. Exceptions in this block are
                // swallowed, leaving parsed at the value it had reached.
                overlay.waitingForFix = false;
              }
            } catch (Exception e) {
            }
          }
          // A successful download that could not be parsed clears the current item and shows the
          // not-found message once, then stops waiting.
          if (!parsed && success) {
            overlay.currentItem = null;
            if (overlay.waitingForFix) {
              overlay.waitingForFix = false;
              overlay.showMessageResource(R.string.ymk_findme_not_found);
            }
          }
          return parsed || success;
        }
      }
    }

    return handled;
  }

  @Override
  public boolean onFinishGeoCode(GeoCode geoCode) {
    // A null result is ignored. Otherwise the display name is written into the current item's
    // balloon, which is then set on both the GPS and LBS markers.
    if (geoCode != null) {
      BalloonItem balloonItem = overlay.getMyLocationItem().getBalloonItem();
      balloonItem.setText(geoCode.getDisplayName());
      overlay.setBalloonItem(balloonItem);
    }
    return true;
  }
}
