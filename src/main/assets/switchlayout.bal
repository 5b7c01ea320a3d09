# switchLayout: one settings row (togglerow). _layoutviews places the views in the row's size.
Label      lblSep     -         1   1  298  58
Label      lblSwitch  -        10  10  280  40
b4xswitch  Switch1    Switch1  10  15   60  30
