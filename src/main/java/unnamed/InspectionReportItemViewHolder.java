package unnamed;

import android.widget.TextView;

import com.uh.rdsp.mycenter.adapter.MyInspectionReportItemAdapter;

/** The views of one row of MyInspectionReportItemAdapter, kept in the row's tag. */
public final class InspectionReportItemViewHolder {
    /**
     * The constructor sets none of these; they stay null until assigned.
     */
    public TextView nameView;
    public TextView referenceView;
    public TextView resultView;

    public InspectionReportItemViewHolder(MyInspectionReportItemAdapter adapter) {
    }
}
