/*
 * Exposes view ids as static int fields, each read from R.id when the class is initialised, so
 * code can refer to them through this class.
 */
package unnamed;

import ir.elrira.ghabzino.R;

/**
 * The fields are not final, so assigning one changes the id for every later reader. Being
 * abstract, the class is never instantiated.
 */
public abstract class IdResources {
    public static int chooseCardComponent = R.id.chooseCardComponent;
    public static int collapse_button = R.id.collapse_button;
    public static int currentSessionLayout = R.id.currentSessionLayout;
    public static int currentSessionTextTv = R.id.currentSessionTextTv;
    public static int deleteAllSessionsTv = R.id.deleteAllSessionsTv;
    public static int detailsTv = R.id.detailsTv;
    public static int image_content_root = R.id.image_content_root;
    public static int image_root = R.id.image_root;
    public static int image_view = R.id.image_view;
    public static int messageTv = R.id.messageTv;
    public static int otherSessionsRv = R.id.otherSessionsRv;
    public static int otherSessionsTextTv = R.id.otherSessionsTextTv;
    public static int rowTechnicalInspectionRootRl = R.id.rowTechnicalInspectionRootRl;
    public static int titleTv = R.id.titleTv;
}
