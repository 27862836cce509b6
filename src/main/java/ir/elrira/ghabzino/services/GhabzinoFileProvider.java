/*
 * Subclasses AndroidX FileProvider without adding any behavior of its own.
 */
package ir.elrira.ghabzino.services;

import androidx.core.content.FileProvider;

public class GhabzinoFileProvider extends FileProvider {
}
