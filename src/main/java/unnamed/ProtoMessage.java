/*
 * Generated protobuf-style message holding a flag, a name and a list, with one default instance
 * registered with the message runtime when the class loads. dynamicMethod answers the runtime's
 * numbered requests, returning an initialization status, schema info, a new instance, a builder or
 * the default instance.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {

    private int bitField0;
    private boolean enabled;
    private String name = "";
    private ProtoList items = EmptyProtoList.INSTANCE;
    private static final ProtoMessage DEFAULT_INSTANCE;


    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        // Registering in the static block lets the runtime find the default instance as soon as
        // the class is loaded.
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }


    // Operations requested by the message runtime, selected by index.
    @Override
    public final Object dynamicMethod(int methodNumber) {

        // Subtracting one maps request 1 to case 0. Requests 2 and any number outside 1 to 6 end
        // in the throw.
        switch(methodNumber -  1) {

            case 0:
                // A constant 1 byte, so the reported status never depends on field contents.
                return (byte) 1;

            case 1:
            default:
                throw null;

            case 2:
                Object[] props = new Object[] {"", "", "", FooterInfo.class, ""};
                ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
                // The schema info is built around the shared default instance together with the
                // descriptor array above.
                return new ProtoInfo(defaultInstance, "", props);
           
            case 3:
                return new ProtoMessage();

            case 4:
                return new DefaultInstanceBuilder(ProtoMessage.DEFAULT_INSTANCE);
            
            case 5:
                // returns the default instance
                return ProtoMessage.DEFAULT_INSTANCE;

        }
       
    }


    public final String getName() {
        return this.name;
    }
}
