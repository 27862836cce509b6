/*
 * Serves as a one-argument function with two behaviours chosen by kind. Kind 0 formats a Byte into
 * a string read from resources through the context. Any other kind takes a DependencyNode and
 * registers a singleton binding for the held context under ConfigState.defaultTag. When the
 * context is an Application, one ContextProvider is bound under the Application type and the same
 * wrapper is also stored under the Context type. Any other context is bound under Context only.
 * The registration branch returns c16.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Application;
import android.content.Context;

import java.util.Arrays;

public final class ContextInvoker implements Function1<Object, Object> {
    public final int kind;
    public final Context context;

    public ContextInvoker(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                Byte it = (Byte)p1;
                String lineErr = AppUtils2.getString(this.context, "");
                Byte[] args = new Byte[]{it};
                // The Byte is wrapped in an Object array so that String.format receives it as one
                // format argument.
                Object[] copied = Arrays.copyOf(args, 1);
                return String.format(lineErr, Arrays.copyOf(copied, copied.length));
            }

            default: {
                TypeKey tag = ConfigState.defaultTag;
                DependencyNode node = (DependencyNode)p1;
                Context context = this.context;
                ContextProvider provider;
                String key;
                SingletonStrategy strategy;
                if (context instanceof Application) {
                    strategy = SingletonStrategy.Singleton;
                    provider = new ContextProvider(this.context, 0);
                    // ContextProvider kind 0 is used for an Application and kind 1 for any other
                    // context.
                    ProviderSpec main = new ProviderSpec(tag, sp4.a.b(Application.class), provider, strategy);
                    ConfigWrapper2 wrapper = new ConfigWrapper2(main);
                    node.addBinding(wrapper);
                    KClassRef contextType = sp4.a.b(Context.class);
                    // Adding Context as an alias lets the Application binding also answer requests
                    // for Context.
                    main.aliasTypes = CollectionJoiner.plus(main.aliasTypes, contextType);
                    // The key is the Context type name followed by the tag, so the alias entry
                    // points to the same wrapper as the main binding.
                    key = (new StringBuilder(TypeNames.nameOf(contextType))).append("").append(tag).toString();
                    node.bindings.put(key, wrapper);
                } else {
                    strategy = SingletonStrategy.Singleton;
                    provider = new ContextProvider(this.context, 1);
                    node.addBinding(new ConfigWrapper2(new ProviderSpec(tag, sp4.a.b(Context.class), provider, strategy)));
                }

                return c16.a;
            }
        }
    }

}
