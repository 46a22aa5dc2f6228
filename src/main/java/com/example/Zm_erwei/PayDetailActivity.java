/*
 * Shows data handed over by the launching Intent: the string extra "result" goes into the text
 * view and the parcelable extra "bitmap" goes into the image view. BackClick just finishes the
 * activity. The setListener hook is left empty.
 */
package com.example.Zm_erwei;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class PayDetailActivity extends BaseActivity {
	private TextView mtexTextView;
	private ImageView imageView;
	@Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_zxing);

    }



    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
    	mtexTextView = (TextView) findViewById(R.id.tv);
    	imageView = (ImageView) findViewById(R.id.iv);
    	
    	Bundle bundle = this.getIntent().getExtras();
    	mtexTextView.setText(bundle.getString("result"));
    	// The bitmap is read from the Intent directly, not from the bundle above. If the extra is
    	// missing, null reaches setImageBitmap and the image view stays empty.
    	Bitmap bitmap = getIntent().getParcelableExtra("bitmap");
    	imageView.setImageBitmap(bitmap);
    	
    }
    public void BackClick(View view) {
        finish();
    }

 
}
