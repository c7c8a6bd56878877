package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding compiler writes it: it joins the mappers
 * of the app's modules, and the hand-written bindings of the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dordarix.utils.DataBinderMapperImpl());
        addMapper(new com.melvotra.sdk.DataBinderMapperImpl());
        addMapper(new com.google.internal.BindingRegistry());
    }
}
