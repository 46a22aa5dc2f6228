/*
 * Holds one list row's views for DoctorsdynamicAdapter. The constructor fills every @Bind field
 * from the given row view, so a holder is ready as soon as it is built.
 */
package com.uh.rdsp.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.RoundedImageView;

class DoctorsdynamicAdapter$ViewHolder {
  @Bind({ R.id.title })
  TextView title;

  @Bind({ R.id.time })
  TextView time;

  @Bind({ R.id.content })
  TextView content;

  @Bind({ R.id.head })
  RoundedImageView head;

  @Bind({ R.id.name })
  TextView name;

  @Bind({ R.id.hospital })
  TextView hospital;

  @Bind({ R.id.dep })
  TextView dep;

  /**
   * The field name differs from its id: this field is bound to the fg_container view.
   */
  @Bind({ R.id.fg_container })
  FlowGroupView flowGroupView;

  DoctorsdynamicAdapter$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
