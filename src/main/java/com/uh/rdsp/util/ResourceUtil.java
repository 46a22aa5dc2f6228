package com.uh.rdsp.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtil {


     public static String getString(Context activity,int resId) {
        return activity.getApplicationContext().getResources().getString(resId);
     }

     /**
      * Looks up only drawable resources in this package; an unknown name gives 0.
      */
     public static int getResIdByName(Context activity, String imgName){
          return activity.getApplicationContext().getResources().getIdentifier(imgName,"drawable",activity.getApplicationContext().getPackageName());
     }

     /**
      * An unknown name passes id 0 to getDrawable, which fails rather than returning null.
      */
     public static Drawable getDrawableByResName(Context activity, String imgName ){
          Resources resources = activity.getApplicationContext().getResources();
          return resources.getDrawable(resources.getIdentifier(imgName,"drawable",activity.getApplicationContext().getPackageName()));
     }

}
