// Stands in for the class that the data binding compiler generates in each app: the mapper that
// DataBindingUtil looks up by name, merging the app's own mapper (com.uh.rdsp.DataBinderMapperImpl).
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.uh.rdsp.DataBinderMapperImpl());
    }
}
