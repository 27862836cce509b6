/*
 * Wraps a details fragment as a one-argument function, forwarding the argument to one of four
 * static fragment actions picked by switchingField and returning that action's result.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment;

public final class FragmentCallback implements OneArgFunction {

    public final int switchingField;
    public final TrafficFinesResultDetailsFragment fragment;

    public FragmentCallback(TrafficFinesResultDetailsFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object p1) {
        // Case 0 expects image URLs, 1 a Boolean, 2 a plate number, and any other value a String;
        // an argument of the wrong type fails the cast with a ClassCastException.
        switch (switchingField) {
            case 0 -> {
                return TrafficFinesResultDetailsFragment.showImagesGallery(fragment, (ImageUrlsOutput) p1);
            }

            case 1 -> {
                return TrafficFinesResultDetailsFragment.enableContinueButton(fragment, (Boolean) p1);
            }

            case 2 -> {
                return TrafficFinesResultDetailsFragment.downloadTrafficFineImages(fragment, (CarPlateNumber) p1);
            }

            default -> {
                return TrafficFinesResultDetailsFragment.addToCartAfterConfirm(fragment, (String) p1);
            }

        }
    }
}
