package unnamed;

import android.widget.TextView;

/** The views of one row of MyInspectionReportItemAdapter, kept in the row's tag. */
public final class InspectionReportItemViewHolder {
    /**
     * The fields stay null until the code that inflates the row assigns them.
     */
    public TextView nameView;
    public TextView referenceView;
    public TextView resultView;
}
