// Stand-in for the img.ly photo editor SDK (ly.img.android.sdk.models.state.manager, not served):
// SettingsList, which holds one settings model of each kind asked for.
package ly.img.android.sdk.models.state.manager;

import java.util.HashMap;
import java.util.Map;

public class SettingsList {

    private final Map<Class<?>, Object> models = new HashMap<>();

    public <T> T getSettingsModel(Class<T> type) {
        Object model = models.get(type);
        if (model == null) {
            try {
                model = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No settings model " + type.getName(), e);
            }
            models.put(type, model);
        }
        return type.cast(model);
    }
}
