package androidx.databinding;

/**
 * What the data binding compiler generates for this app: DataBindingUtil's mapper, merging the
 * app's own mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.orange.labs.smartfamily.DataBinderMapperImpl());
    }
}
