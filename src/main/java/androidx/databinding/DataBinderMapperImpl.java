package androidx.databinding;

/**
 * The app-level mapper that androidx.databinding.DataBindingUtil instantiates by name
 * (new androidx.databinding.DataBinderMapperImpl()). AGP generates it; here it is written by hand.
 * MergedDataBinderMapper.addMapper also adds each mapper's collectDependencies() (the base adapters
 * mapper of databinding-adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solteren.app.DataBinderMapperImpl());
  }
}
