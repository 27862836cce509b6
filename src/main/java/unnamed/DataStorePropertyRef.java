/*
 * A reflective reference to a property named dataStore that has no bound receiver and whose getter
 * takes a Context. Its reflected form comes from Reflection.factory, and invoking it passes both
 * arguments unchanged to that getter.
 */
package unnamed;

public final class DataStorePropertyRef extends BasePropertyRef implements ReadableProperty {
    public DataStorePropertyRef(Class cls) {
        super(CallableRef.NO_RECEIVER, cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return Reflection.factory.property(this);
    }

    @Override
    public PropertyGetter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return getGetter().call(obj, obj2);
    }
}
