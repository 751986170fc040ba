/*
 * Supplies English display strings for a ResourceBundle, keyed by short names for modules, ports,
 * hubs, stacks, slots, fans and test prompts. As a ListResourceBundle, it lets the standard
 * ResourceBundle lookup read the table through getContents and return each value by its key.
 * Values that hold {0} or {1} are patterns to be filled with MessageFormat arguments.
 */
package jp.co.cydelix.nms.ncl.module;

import java.util.ListResourceBundle;

/**
 * Base bundle of this family: a locale subclass that adds no entries of its own, such as
 * Res_en_JP, answers with these values.
 */
public class Res extends ListResourceBundle {
	static final Object[][] contents = {
		{"ModuleUnknown",               "Unknown"},
		{"SeriesName",                  "{0} Series"},
		{"PortName",                    "Port {0}"},
		{"Port.All",                    "All Port"},
		{"Port.N",                      "Port {0}"},
		{"Label.All",                   "All HUB"},
		{"Label.1",                     "1st HUB"},
		{"Label.2",                     "2nd HUB"},
		{"Label.3",                     "3rd HUB"},
		{"Label.4",                     "4th HUB"},
		{"Label.5",                     "5th HUB"},
		{"Label.6",                     "6th HUB"},
		{"Label.7",                     "7th HUB"},
		{"Label.8",                     "8th HUB"},
		{"Label.N",                     "{0}th HUB"},
		{"Stack.All",                   "All Stack"},
		{"Stack.1",                     "1st Stack"},
		{"Stack.2",                     "2nd Stack"},
		{"Stack.3",                     "3rd Stack"},
		{"Stack.4",                     "4th Stack"},
		{"Stack.5",                     "5th Stack"},
		{"Stack.6",                     "6th Stack"},
		{"Stack.7",                     "7th Stack"},
		{"Stack.8",                     "8th Stack"},
		{"Stack.N",                     "{0}th Stack"},
		{"Slot.SMMi",                   "Slot SMMi"},
		{"Slot.1",                      "Slot 1"},
		{"Slot.2",                      "Slot 2"},
		{"Slot.3",                      "Slot 3"},
		{"Slot.4",                      "Slot 4"},
		{"Slot.5",                      "Slot 5"},
		{"Slot.6",                      "Slot 6"},
		{"Slot.7",                      "Slot 7"},
		{"Slot.8",                      "Slot 8"},
		{"Slot.9",                      "Slot A"},
		{"Slot.10",                     "Slot B"},
		{"Module.All",                  "All Module"},
		{"Module.1",                    "Module 1"},
		{"Module.2",                    "Module 2"},
		{"Module.3",                    "Module 3"},
		{"Module.4",                    "Module 4"},
		{"Module.5",                    "Module 5"},
		{"Module.6",                    "Module 6"},
		{"Module.7",                    "Module 7"},
		{"Module.8",                    "Module 8"},
		{"Module.9",                    "Module 9"},
		{"Module.10",                   "Module 10"},
		{"Module.11",                   "Module 11"},
		{"Module.12",                   "Module 12"},
		{"Module.13",                   "Module 13"},
		{"Module.14",                   "Module 14"},
		{"Module.15",                   "Module 15"},
		{"Module.16",                   "Module 16"},
		{"Module.17",                   "Module 17"},
		{"Fan.1",                       "Fan 1"},
		{"Fan.2",                       "Fan 2"},
		{"Test.Message.LinkTestStart",  "Start Link test. May I set up ''{0}'' to ''{1}'' ?"},
		{"Test.Message.LoopBackTestStart",  "Start Loop-back test. May I set up ''{0}'' to ''{1}'' ?"},
		{"Test.Message.LinkTestDone",  "Link test done. Display result ?"},
		{"Test.Message.LoopBackTestDone",  "Loop-back test done. Display result ?"},
	};

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that changes a row
	 * changes the table this class hands out.
	 */
	@Override
    public Object[][] getContents() { return contents; }
}
