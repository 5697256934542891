package com.valdatec.milwaukeebus

/**
 * An exception thrown by code paths caused by a developer error.
 */
class DeveloperFeedbackException : Exception()
