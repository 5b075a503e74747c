package com.zalronix.jinjishi.httpbean.event;

/**
 * Asks the study tab (ZYStudyFragment) to load its subject list again.
 */
public class StudyEvent {
}
