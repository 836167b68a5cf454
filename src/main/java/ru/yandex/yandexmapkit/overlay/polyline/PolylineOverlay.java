/*
 * Draws a polyline over the map's tiles: geographic points are converted once to integer global
 * coordinates and kept in a list with a running bounding box. The list is rendered tile by tile
 * through the tile render listener callbacks. Every change to points or paint goes through
 * requestRepaint, which bumps a revision counter. needsUpdate compares that counter with the
 * version stored in each tile's render entry and tests the tile against the bounding box, and
 * renderTile stores the revision after drawing. The overlay registers itself with the tiled
 * surface on construction, and close unregisters it.
 */
package ru.yandex.yandexmapkit.overlay.polyline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.map.TileRenderEntry;
import ru.yandex.yandexmapkit.map.TileRenderListener;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.Utils;

public class PolylineOverlay extends Overlay implements TileRenderListener {

	/**
	 * Incremented on each change; a tile whose render entry holds an equal version is skipped by
	 * needsUpdate.
	 */
	private int revision = 0;

	/**
	 * Converted points in global map units, in the order they are connected.
	 */
	private List points;

	private Paint paint;
	/**
	 * Reused between renderTile calls and rewound after each draw.
	 */
	private Path path;

	/**
	 * Bounding box of points; needsUpdate tests tiles against it, so every mutation of points must
	 * update it.
	 */
	private Point minPoint = new Point();
	private Point maxPoint = new Point();

	public PolylineOverlay(MapController mapController) {
		this(mapController, new ArrayList(), null);
	}

	public PolylineOverlay(MapController mapController, List points, Paint paint) {
		super(mapController);

		mapController.getTiledSurface().addRenderListener(this);

		this.points = new ArrayList();
		addPointList(points);

		// A null paint selects a default: semi-transparent blue, 5-pixel antialiased stroke.
		Paint p = paint;
		if (p == null) {
			p = new Paint();
			p.setColor(Color.argb(100, 0, 0, 200));
			p.setStrokeWidth(5);
			p.setStyle(Paint.Style.STROKE);
			p.setAntiAlias(true);
		}
		this.paint = p;

		path = new Path();
	}

	// Recomputes the bounding box of all points.
	private void hideBalloonIfShowingItem() {
		// An empty list resets both corners to fresh Points; otherwise both corners start at the
		// first point and grow over the rest.
		if (points.size() == 0) {
			minPoint = new Point();
			maxPoint = new Point();
		} else {
			minPoint.y = ((Point) points.get(0)).y;
			maxPoint.y = ((Point) points.get(0)).y;

			minPoint.x = ((Point) points.get(0)).x;
			maxPoint.x = ((Point) points.get(0)).x;

			for (int i = 1; i < points.size(); i++) {
				expandBounds((Point) points.get(i));
			}
		}
	}

	private void expandBounds(Point point) {
		// An else-if is enough because min never exceeds max, so one coordinate cannot extend both
		// sides.
		if (point.x < minPoint.x) {
			minPoint.x = point.x;
		} else if (point.x > maxPoint.x) {
			maxPoint.x = point.x;
		}

		if (point.y < minPoint.y) {
			minPoint.y = point.y;
		} else if (point.y > maxPoint.y) {
			maxPoint.y = point.y;
		}
	}

	private void requestRepaint() {
		getMapController().notifyRepaint();

		// Changing revision makes the version stored in every tile's render entry stale.
		revision++;
	}

	public void addPoint(GeoPoint point) {
		Point pm = CoordConversion.toXY(point, null);

		points.add(pm);

		// The first point seeds the box through a full recompute, since expanding the reset bounds
		// would keep their old corners.
		if (points.size() == 1)
			hideBalloonIfShowingItem();
		else
			expandBounds(pm);

		requestRepaint();
	}

	public void addPointList(List geoPoints) {
		for (Iterator it = geoPoints.iterator(); it.hasNext();) {
			points.add(CoordConversion.toXY((GeoPoint) it.next(), null));
		}
		// The box is rebuilt once after the bulk add rather than per point.
		hideBalloonIfShowingItem();

		requestRepaint();
	}

	public void clearPoints() {
		points.clear();

		hideBalloonIfShowingItem();

		requestRepaint();
	}

	/**
	 * Undoes the render listener registration made in the constructor.
	 */
	public void close() {
		getMapController().getTiledSurface().removeRenderListener(this);
	}

	public TileRenderEntry createEntry(Tile tile) {
		return new TileRenderEntry(this);
	}

	public boolean needsUpdate(Tile tile) {
		TileRenderEntry renderEntry = tile.findRenderEntry(this);
		// Skips a tile that was already drawn at the current revision.
		if (renderEntry != null && renderEntry.getVersion() == revision) {
			return false;
		}

		// At zoom 23 destScale is 1 and each zoom step down doubles it; e.g. zoom 21 gives 4, so
		// tile 3 starts at (3<<7)*4 = 1536 global units.
		float destScale = (float) Math.pow(2, 23 - tile.zoom);

		float scaleFactor = Tile.getFactorScaleTile();
		int tileStartX = (int) ((tile.tileX << 7) * destScale);
		int tileStartY = (int) ((tile.tileY << 7) * destScale);
		int tileSize = (int) (Tile.getSizeTile() * destScale * scaleFactor);

		// Strict overlap of the tile square with the bounding box; a box that only touches an edge
		// does not count.
		if (minPoint.x < tileStartX + tileSize && tileStartX < maxPoint.x && minPoint.y < tileStartY + tileSize && tileStartY < maxPoint.y) {
			return true;
		}

		return false;
	}

	public boolean renderTile(Tile tile, Canvas canvas) {
		boolean drawn = false;

		float destScale = (float) Math.pow(2, 23 - tile.zoom);
		// sf maps global units into this tile's pixel space.
		float sf = Tile.getFactorScaleTile() / destScale * Tile.getFactorSizeTile();

		int xTileGlobal = (int) (tile.tileX * destScale * 128);
		int yTileGlobal = (int) (tile.tileY * destScale * 128);

		Point point = (Point) points.get(0);
		int sx = (int) ((point.x - xTileGlobal) * sf);
		int sy = (int) ((point.y - yTileGlobal) * sf);

		float lineWidth = paint.getStrokeWidth();

		for (int c = 1; c < points.size(); c++) {
			point = (Point) points.get(c);
			int ex = (int) ((point.x - xTileGlobal) * sf);
			int ey = (int) ((point.y - yTileGlobal) * sf);

			// Steps shorter in x plus y than the stroke width are skipped without moving sx/sy, so
			// they accumulate until a later point lands far enough away.
			if (Math.abs(sx - ex) + Math.abs(sy - ey) < lineWidth) {
				continue;
			}

			int tlx = Math.min(sx, ex);
			int tly = Math.min(sy, ey);
			int width = Math.max(sx, ex) - tlx;
			int height = Math.max(sy, ey) - tly;
			// Only segments whose bounding rectangle Utils.isInsideMap accepts are added; other
			// segments just move the pen, breaking the line there.
			if (Utils.isInsideMap(tlx, tly, width, height)) {
				if (!drawn) {
					path.moveTo(sx, sy);
					drawn = true;
				}
				path.lineTo(ex, ey);
			} else {
				path.moveTo(ex, ey);
			}

			sx = ex;
			sy = ey;
		}

		// After drawing, the entry's version is set so this tile is not redrawn until the revision
		// changes; an empty path returns false and leaves the version as it was.
		if (!path.isEmpty()) {
			canvas.drawPath(path, paint);
			path.rewind();

			tile.findRenderEntry(this).setVersion(revision);
			return true;
		}

		return false;
	}

	public void setLineColor(int color) {
		paint.setColor(color);

		requestRepaint();
	}

	public void setLineWidth(float width) {
		paint.setStrokeWidth(width);

		requestRepaint();
	}

	/**
	 * Replaces the paint outright; the constructor's default is not applied here.
	 */
	public void setPaint(Paint paint) {
		this.paint = paint;

		requestRepaint();
	}
}
