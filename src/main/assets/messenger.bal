# messenger: one ticket's conversation (ticketmessenger). _layoutcontrols places the views.
ScrollView  scroller    -           10  10  300 370
EditText    txtMessage  -           10 400  200  80
Button      cmdAttach   cmdAttach  220 430   40  40
Button      cmdSend     cmdSend    270 430   40  40
