/*
 * Lets the passport package use unnamed.InquiryResult2 as PassportStatusResult.
 */
package passport

typealias PassportStatusResult = unnamed.InquiryResult2
