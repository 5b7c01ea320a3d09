# assistantForm: the voice-assistant editor (assistantform). _rebuildlayout places every view from
# the panel's size; the two ScrollViews hold the keywords and the actions to tick.
Label       lblName        -              10   10  300  30
EditText    txtName        -              10   50  300  50
EditText    txtCommand     -              70  110  240  50
Button      cmdAddCommand  cmdAddCommand  10  110   50  50
ScrollView  Scroller1      -              10  160  300 120
Label       lblTarget      -              10  280  300  30
ScrollView  Scroller2      -              10  320  300 100
Button      cmdSave        cmdSave        10  420  300  50
