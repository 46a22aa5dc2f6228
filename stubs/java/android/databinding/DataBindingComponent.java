// Stand-in for android.databinding.DataBindingComponent, which the data binding compiler generates per app.
package android.databinding;

public interface DataBindingComponent {
}
