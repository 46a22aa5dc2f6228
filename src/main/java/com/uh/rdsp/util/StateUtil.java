/*
 * Maps visit-state codes 0 to 3 to labels and to booking badge drawables. getState returns null
 * for any other code. setStateBackGround gives code -3 its own drawable and maps every other
 * unknown code to bookorder_ygq, the same drawable as code 0.
 */
package com.uh.rdsp.util;

import com.uh.rdsp.R;

public class StateUtil {
    public static String getState(int number) {

        //0.未就诊；1.已就诊;2.爽约;3.已取消
        String stateText = null;
        if (number == 0) {
            stateText = "未就诊";
        } else if (number == 1) {
            stateText = "已就诊";
        } else if (number == 2) {
            stateText = "爽约";
        } else if (number == 3) {
            stateText = "已取消";
        }
        return stateText;
    }



    public static int setStateBackGround(int number){
    	int background = 0;
    	if(number == 0){
    		background = R.drawable.bookorder_ygq;
    	} else if (number == 1 ){
    		background = R.drawable.bookorder_yjz;
    	} else if (number == 2 ){
    		background = R.drawable.bookorder_ysy;
    	} else if (number == 3 ){
    		background = R.drawable.bookorder_cancle;
    	} else if (number == -3){
            background = R.drawable.bookorder_fail;
        } else {
    		// An unknown code such as 7 shares code 0's drawable.
    		background = R.drawable.bookorder_ygq;
    	}
    	return background;
    	
    }
}
