package androidx.databinding;

/**
 * Loaded by name from DataBindingUtil, as the data-binding compiler would generate it: it
 * registers the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solsazo.mikiandroid.DataBinderMapperImpl());
  }
}
