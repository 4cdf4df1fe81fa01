/*
 * Corrects x/y (longitude/latitude) points with an offset grid read once from a stream of ints
 * into the static X and Y arrays, which every caller shares. getInstance builds the singleton on
 * its first call and ignores the stream on later calls. reLat loads the grid from a raw resource,
 * then applies s2c; c2s uses the same cell lookup with the offsets subtracted.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ixlerix.clientapp.module.jiexinapi.R;

import java.io.InputStream;
import java.io.ObjectInputStream;

public class ModifyOffset {
	static ModifyOffset mo;
	static double[] X = new double[297000];
	static double[] Y = new double[297000]; 
	private static ModifyOffset modifyOffset = null;

	private ModifyOffset(InputStream is) throws Exception {
		init(is);
	}

	public synchronized static ModifyOffset getInstance(InputStream is) throws Exception {
		if (modifyOffset == null) {
			modifyOffset = new ModifyOffset(is);
		}
		return modifyOffset;
	}

	/**
	 * Reads ints while the stream reports available bytes, alternating between arrays: ints 0 and
	 * 1 fill X[0] and Y[0], ints 2 and 3 fill X[1] and Y[1], each divided by 100000. The finally
	 * block closes the stream even when a read throws.
	 */
	public void init(InputStream is) throws Exception {
		ObjectInputStream ois = new ObjectInputStream(is);
		int count = 0;
		try {
			// 偶数位为X偏移量，奇数位为Y偏移量
			while (ois.available() > 0) {
				if ((count & 1) == 1) {
					Y[count - 1 >> 1] = ois.readInt() / 100000.0;
				} else {
					X[count >> 1] = ois.readInt() / 100000.0;
				}
				count++;
			}
		} finally {
			if (ois != null)
				ois.close();
		}
	}

	/**
	 * Runs up to ten passes. A pass returns the input unchanged once the estimate leaves the
	 * bounds; otherwise it finds the 0.1-unit cell in a 660-wide row and weights its four corner
	 * offsets bilinearly. For x 116.35 and y 39.92 this gives ix 443, iy 299 and base index
	 * 197783. The largest in-bounds base plus 661 is 296999, the last array slot.
	 */
	public PointDouble s2c(PointDouble p) {
		double x = p.x;
		double y = p.y;
		int tryCount = 10;
		while (tryCount-- > 0) {
			if (x < 71.9989 || x > 137.8998 || y < 9.9997 || y > 54.8996)
				return p;
			int ix = (int) ((x - 72.0) * 10);
			int iy = (int) ((y - 10.0) * 10);
			double dx = (x - 72.0 - ix * 0.1) * 10;
			double dy = (y - 10.0 - iy * 0.1) * 10;
			double dxx = p.x + x, dyy = p.y + y;
			dxx += X[(iy * 660) + ix] * ((1 - dx) * (1 - dy));
			dxx += X[(iy * 660) + ix + 1] * (dx * (1 - dy));
			dxx += X[(iy * 660) + ix + 661] * (dx * dy);
			dxx += X[(iy * 660) + ix + 660] * ((1 - dx) * dy);
			dyy += Y[(iy * 660) + ix] * ((1 - dx) * (1 - dy));
			dyy += Y[(iy * 660) + ix + 1] * (dx * (1 - dy));
			dyy += Y[(iy * 660) + ix + 661] * (dx * dy);
			dyy += Y[(iy * 660) + ix + 660] * ((1 - dx) * dy);

			x = (dxx - x) / 2;
			y = (dyy - y) / 2;
		}

		return new PointDouble(x, y);
	}
	public PointDouble c2s(PointDouble p) {
		double x = p.x;
		double y = p.y;
		int tryCount = 10;
		while (tryCount-- > 0) {
			if (x < 71.9989 || x > 137.8998 || y < 9.9997 || y > 54.8996)
				return p;
			int ix = (int) ((x - 72.0) * 10);
			int iy = (int) ((y - 10.0) * 10);
			double dx = (x - 72.0 - ix * 0.1) * 10;
			double dy = (y - 10.0 - iy * 0.1) * 10;
			double dxx = p.x + x, dyy = p.y + y;
			dxx -= X[(iy * 660) + ix] * ((1 - dx) * (1 - dy));
			dxx -= X[(iy * 660) + ix + 1] * (dx * (1 - dy));
			dxx -= X[(iy * 660) + ix + 661] * (dx * dy);
			dxx -= X[(iy * 660) + ix + 660] * ((1 - dx) * dy);
			dyy -= Y[(iy * 660) + ix] * ((1 - dx) * (1 - dy));
			dyy -= Y[(iy * 660) + ix + 1] * (dx * (1 - dy));
			dyy -= Y[(iy * 660) + ix + 661] * (dx * dy);
			dyy -= Y[(iy * 660) + ix + 660] * ((1 - dx) * dy);

			x = (dxx + x) / 2;
			y = (dyy + y) / 2;
		}

		return new PointDouble(x, y);
	}
	/**
	 * 用经纬度偏移量文件转换坐标
	 * @param y
	 * @param x
	 * @param context
	 * @return
	 */
	public static LatLng reLat(double y, double x, Context context) {
		// The arguments arrive as y then x. A load failure is printed, and the call then uses
		// whatever mo already holds.
		try {
			mo = ModifyOffset.getInstance(context.getResources().openRawResource(R.raw.axisoffset)); // 经纬度偏移量文件
		} catch (Exception e) {
			e.printStackTrace();
		}
		PointDouble ptXY = mo.s2c(new PointDouble(x, y));
		LatLng latlng = new LatLng(ptXY.y, ptXY.x);
		return latlng;

	}
}
