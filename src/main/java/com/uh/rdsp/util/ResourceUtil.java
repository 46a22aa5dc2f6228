/*
 * Looks up resources through the application context: a string by id, and a drawable by its
 * resource name. Both name lookups use getIdentifier with type "drawable" in the app's package,
 * which returns 0 when no drawable has that name.
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtil {


     public static String getString(Context context,int resId) {
        return context.getApplicationContext().getResources().getString(resId);
     }

     public static int getResIdByName(Context context, String imgName){
          return context.getApplicationContext().getResources().getIdentifier(imgName,"drawable",context.getApplicationContext().getPackageName());
     }

     public static Drawable getDrawableByResName(Context context, String imgName ){
          Resources resources = context.getApplicationContext().getResources();
          // For an unknown name the id is 0, and getDrawable then throws
          // Resources.NotFoundException.
          return resources.getDrawable(resources.getIdentifier(imgName,"drawable",context.getApplicationContext().getPackageName()));
     }

}
