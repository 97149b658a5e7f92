/*
 * Request builder with no members of its own; options come from RequestOptionsBase.
 */
package com;

public class RequestBuilder<TranscodeType> extends RequestOptionsBase<RequestBuilder<TranscodeType>, TranscodeType> {}
