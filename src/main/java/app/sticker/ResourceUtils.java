/*
 * Resolves Android resource ids by name and type, first through the resource table and then by
 * reflecting over the nested classes of a generated R class, and reads int array resources
 * reflectively.
 */
package app.sticker;

import android.content.Context;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;

public class ResourceUtils {

	/**
	 * Tries the resource table of the SDK context first; only a result of 0 starts the reflective
	 * lookup, and a missing field still returns 0.
	 */
	public static int getResourceId(Context context, String type, String name) throws ClassNotFoundException {
		int res_id = 0x00;
		// The first lookup uses the context held by the SDK manager singleton and that context's
		// package.
		Context context1 = BQMMSdkManager.getInstance().getContext();
		String packageName = context1.getPackageName();
		res_id = context1.getResources().getIdentifier(name, type, packageName);
		if (res_id == 0) {
			if (BQMMSdkManager.getInstance().getResourcePackage() != null) {
				// A configured resource package, when set, replaces the SDK context's package for
				// the reflective search; ClassNotFoundException from forName reaches the caller.
				packageName = BQMMSdkManager.getInstance().getResourcePackage();
			}
			Class str = Class.forName(packageName+".R");
			Class[] classes = str.getClasses();
			Class desireClass = null;
			for (Class cls:classes){
				// getClasses returns member classes named like Outer$Inner, so element 1 is the
				// inner name; for example, pkg.R$drawable yields drawable.
				if (cls.getName().split("\\$")[1].equals(type)){
					desireClass = cls;
					break;
				}
			}
			if (desireClass != null){
				try {
					// getInt on a static field ignores its object argument; an inaccessible field
					// also leaves the result at 0.
					res_id = desireClass.getField(name).getInt(desireClass);
				} catch (IllegalAccessException e) {
				} catch (NoSuchFieldException e) {
				}
			}
		}
		return res_id;
	}

	/**
	 * Uses the configured resource package if set, otherwise the given context's package; returns
	 * null when no class matches, or when the field is missing, inaccessible, null or not an
	 * array.
	 */
	public static int[] getIntArrayResource(Context context, String type, String name) throws ClassNotFoundException {
		int[] res_id = null;
		String packageName;
		if (BQMMSdkManager.getInstance().getResourcePackage() != null) {
			packageName = BQMMSdkManager.getInstance().getResourcePackage();
		} else {
			packageName = context.getPackageName();
		}
		Class str = Class.forName(packageName+".R");
		Class[] classes = str.getClasses();
		Class desireClass = null;
		for (Class cls:classes){
			if (cls.getName().split("\\$")[1].equals(type)){
				desireClass = cls;
				break;
			}
		}
		try {
			if (desireClass != null && desireClass.getField(name).get(desireClass)!=null&&desireClass.getField(name).get(desireClass).getClass().isArray()){
					res_id = (int[]) desireClass.getField(name).get(desireClass);
			}
		} catch (IllegalAccessException e) {
		} catch (NoSuchFieldException e) {
		}
		return res_id;
	}
}
