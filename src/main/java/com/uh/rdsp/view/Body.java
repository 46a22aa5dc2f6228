package com.uh.rdsp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

/**
 * A figure of the body map (view.body.*). A touched picture is reported as its Part (its id is
 * the body-part id the disease search asks for) to the OnBodyPartClickListener.
 */
public class Body extends FrameLayout {

    /**
     * Receives the figure that was touched and the Part it reported.
     */
    public interface OnBodyPartClickListener {
        void onBodyPartClick(Body body, Part part);
    }

    /**
     * One body part by id. equals is not overridden, so two Parts with the same id are still
     * different objects.
     */
    public static class Part {
        private final int id;

        public Part(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /** How many parts it stands for. */
        public int size() {
            return 1;
        }
    }

    /** A part made of several parts, to choose among. */
    public static class PartList extends Part {
        private final List<Part> parts;

        public PartList(int id, Part... parts) {
            super(id);
            // Arrays.asList gives a fixed-size list backed by the array. add and remove throw
            // UnsupportedOperationException, and later writes to the array show through.
            this.parts = Arrays.asList(parts);
        }

        public List<Part> getParts() {
            return parts;
        }

        @Override
        public int size() {
            return parts.size();
        }
    }

    /**
     * These ids, 1 to 15, are what getId hands to the disease search. Changing one changes what is
     * asked for.
     */
    public static final Part HEAD = new Part(1);
    public static final Part NECK = new Part(2);
    public static final Part SHOULDER = new Part(3);
    public static final Part CHEST = new Part(4);
    public static final Part ABDOMEN = new Part(5);
    public static final Part BACK = new Part(6);
    public static final Part WAIST = new Part(7);
    public static final Part ARM = new Part(8);
    public static final Part HAND = new Part(9);
    public static final Part PELVIC = new Part(10);
    public static final Part ANUS = new Part(11);
    public static final Part BUTTOCK = new Part(12);
    public static final Part THIGH = new Part(13);
    public static final Part LEG = new Part(14);
    public static final Part FOOT = new Part(15);

    /**
     * Protected so that each figure subclass can report its touches through it.
     */
    protected OnBodyPartClickListener mBodyPartClickListener;

    public Body(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBodyPartClickListener(OnBodyPartClickListener listener) {
        mBodyPartClickListener = listener;
    }
}
