package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravano.traveltogether.DataBinderMapperImpl());
  }
}
