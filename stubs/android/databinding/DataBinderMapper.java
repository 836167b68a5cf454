// Stand-in of the old data binding library (android.databinding, not served): DataBinderMapper,
// the base of the tree's DataBinderMapperImpl.
package android.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's class, this stub declares no abstract getDataBinder or getLayoutId.
 */
public abstract class DataBinderMapper {

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
