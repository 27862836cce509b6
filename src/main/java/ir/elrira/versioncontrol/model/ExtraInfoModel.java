package ir.elrira.versioncontrol.model;

/**
 * What the app adds to a version check about its user; apps extend it with their own fields.
 */
public class ExtraInfoModel {
}
