package androidx.databinding;

/** Normally generated into the app: DataBindingUtil loads this exact class, which adds the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.raltetix.remotecall.rtc.host.DataBinderMapperImpl());
    }
}
